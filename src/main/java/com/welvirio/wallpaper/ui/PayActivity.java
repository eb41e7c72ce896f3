/*
 * Sells membership products through WeChat Pay or Alipay and waits for the server to confirm each
 * order. The flow runs as follows. init and set wire the views, set up the WeChat API and request
 * the product list. VipBus receives that list from the EventBus and fills up to three product
 * rows. The pay button calls net(), which checks the network and the agreement flag, then calls
 * PayInterface.pay. A PayEvent starts getOrderStatus, which polls the server on a worker thread
 * and posts a PayResultEvent back to the main thread. The shared state is the chosen product index
 * mTagShopping, the payment channel mTag, the agreement flag mFlag and the stored product list.
 */
package com.welvirio.wallpaper.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.NetworkUtils;
import com.hongmu.bizhidaquan.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvirio.wallpaper.databinding.ActivityPayBinding;
import com.welvirio.wallpaper.net.BaseDto;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.DataResponse;
import com.welvirio.wallpaper.net.HttpUtils;
import com.welvirio.wallpaper.net.InterfaceManager.LoginNet;
import com.welvirio.wallpaper.net.InterfaceManager.PayInterface;
import com.welvirio.wallpaper.net.Linq;
import com.welvirio.wallpaper.net.PayDao;
import com.welvirio.wallpaper.net.common.CommonApiService;
import com.welvirio.wallpaper.net.common.dto.OrderStatusDto;
import com.welvirio.wallpaper.net.common.vo.LoginVO;
import com.welvirio.wallpaper.net.common.vo.OrderVO;
import com.welvirio.wallpaper.net.common.vo.ProductVO;
import com.welvirio.wallpaper.net.common.vo.UserFeatureVO;
import com.welvirio.wallpaper.net.constants.FeatureEnum;
import com.welvirio.wallpaper.net.constants.PayTypeEnum;
import com.welvirio.wallpaper.net.event.AutoLoginEvent;
import com.welvirio.wallpaper.net.event.PayEvent;
import com.welvirio.wallpaper.net.event.PayResultEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity<ActivityPayBinding> implements IWXAPIEventHandler {
    /**
     * Payment channel for net(): 1 maps to WXPAY_APP and any other value to ALIPAY_APP. It starts
     * at 1, which matches the WeChat row that initCheckState draws as selected.
     */
    private int mTag = 1;
    /**
     * Keeps the polling loop in getOrderStatus running. The main thread sets it to true before
     * starting the worker, and the worker clears it when it sees a terminal order status, so the
     * flag is shared across two threads.
     */
    private final AtomicBoolean shouldLoading = new AtomicBoolean();
    /**
     * The "agree and continue" button inside the agreement overlay relRoots3.
     */
    public TextView tvClicksOkHttp;
    /**
     * Agreement overlay. net() shows it when mFlag is false, and the close button, the agree
     * button, a product row click or the back button hides it.
     */
    public RelativeLayout relRoots3;
    public TextView old1, old2, old3;
    public ImageView imgCheckBox1, imgCheckBox2, imgCheckBox3;
    public ImageView checkBox;
    private IWXAPI api;
    /**
     * Whether the user has accepted the membership agreement. net() refuses to start a payment
     * while this is false.
     */
    public boolean mFlag;
    public RelativeLayout mLin1, mLin2, mLin3;
    public TextView mTv1, mTv2, mTv3;
    public TextView mTvNumber1, mTvNumber2, mTvNumber3;
    public TextView mTvNumber1Alg, mTvNumber2Alg, mTvNumber3Alg;
    /**
     * Last product list received by VipBus. net() indexes it with mTagShopping.
     */
    private ArrayList<ProductVO> data;
    /**
     * Zero-based index of the selected product (0 to 2). VipBus resets it to 0 and the three row
     * click handlers set it.
     */
    private int mTagShopping;
    public RelativeLayout rlWechat;
    public RelativeLayout rlAliy;
    /**
     * Whether the WeChat row is shown. initCheckState sets it to true only when the cached login
     * config has a non-empty wxappId.
     */
    public boolean showWxPay;
    /**
     * Whether the Alipay row is shown. It is true unless the config flag disableAlipay is true.
     */
    public boolean showAlipay;


    @Override
    public boolean isUserEvent() {
        return true;
    }

    /**
     * Runs on the main thread when a product list is posted. A null or empty list hides the loader
     * and opens the retry dialog. Lists of size 1, 2 or 3 make that many rows visible with title,
     * price and old price. A longer list is still stored but fills no row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> data) {
        hideLoadDialog();
        if (data == null || data.size() <= 0) {
            showGetDataFail();
            return;
        }
        try {
            this.data = data;
            int size = data.size();
            if (size == 1) {
                mLin1.setVisibility(View.VISIBLE);
                String str1 = getProductFeatureStr(data.get(0));
                mTv1.setText(str1 + "会员");
                // DecimalFormat("0.00") always prints two decimals, e.g. a price of 12.5 shows as
                // "12.50" and an old price of 30 as "30.00￥".
                mTvNumber1.setText("" + new DecimalFormat("0.00").format(data.get(0).getPrice()));
                old1.setVisibility(View.VISIBLE);
                old1.setText(new DecimalFormat("0.00").format(data.get(0).getOldPrice()) + "￥");
            } else if (size == 2) {
                mLin1.setVisibility(View.VISIBLE);
                mLin2.setVisibility(View.VISIBLE);
                String str1 = getProductFeatureStr(data.get(0));
                mTv1.setText(str1 + "会员");
                mTvNumber1.setText("" + new DecimalFormat("0.00").format(data.get(0).getPrice()));

                String str2 = getProductFeatureStr(data.get(1));
                mTv2.setText(str2 + "会员");
                mTvNumber2.setText("" + new DecimalFormat("0.00").format(data.get(1).getPrice()));

                old1.setVisibility(View.VISIBLE);
                old1.setText(new DecimalFormat("0.00").format(data.get(0).getOldPrice()) + "￥");
                old2.setVisibility(View.VISIBLE);
                old2.setText(new DecimalFormat("0.00").format(data.get(1).getOldPrice()) + "￥");
            } else if (size == 3) {
                mLin1.setVisibility(View.VISIBLE);
                mLin2.setVisibility(View.VISIBLE);
                mLin3.setVisibility(View.VISIBLE);
                String str1 = getProductFeatureStr(data.get(0));
                mTv1.setText(str1 + "会员");
                mTvNumber1.setText("" + new DecimalFormat("0.00").format(data.get(0).getPrice()));

                String str2 = getProductFeatureStr(data.get(1));
                mTv2.setText(str2 + "会员");
                mTvNumber2.setText("" + new DecimalFormat("0.00").format(data.get(1).getPrice()));

                String str3 = getProductFeatureStr(data.get(2));
                mTv3.setText(str3 + "会员");
                mTvNumber3.setText("" + new DecimalFormat("0.00").format(data.get(2).getPrice()));
                old1.setVisibility(View.VISIBLE);
                old1.setText(new DecimalFormat("0.00").format(data.get(0).getOldPrice()) + "￥");
                old2.setVisibility(View.VISIBLE);
                old2.setText(new DecimalFormat("0.00").format(data.get(1).getOldPrice()) + "￥");
                old3.setVisibility(View.VISIBLE);
                old3.setText(new DecimalFormat("0.00").format(data.get(2).getOldPrice()) + "￥");
            }
            // Each new list puts the selection back on the first product, so the index stays valid
            // for a shorter list.
            mTagShopping = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getImmersionTag() {
        return 3;
    }

    /**
     * Selects the first product. It hides the overlay, sets the index to 0, brightens the first
     * old price and swaps in the selected background and checkbox images. selectVipTwo and
     * selectVipThree do the same for index 1 and index 2.
     */
    private void selectVipOne(View view) {
        relRoots3.setVisibility(View.GONE);
        mTagShopping = 0;
        old1.setTextColor(Color.parseColor("#ffffff"));
        old2.setTextColor(Color.parseColor("#99ffffff"));
        old3.setTextColor(Color.parseColor("#99ffffff"));

        mLin1.setBackgroundResource(R.mipmap.vip_s);
        mLin2.setBackgroundResource(R.mipmap.vip_n);
        mLin3.setBackgroundResource(R.mipmap.vip_n);

        imgCheckBox1.setImageResource(R.mipmap.vipcheckbox_c);
        imgCheckBox2.setImageResource(R.mipmap.vipcheckbox_n);
        imgCheckBox3.setImageResource(R.mipmap.vipcheckbox_n);
    }

    private void selectVipTwo(View view) {
        relRoots3.setVisibility(View.GONE);
        mTagShopping = 1;
        old1.setTextColor(Color.parseColor("#99ffffff"));
        old2.setTextColor(Color.parseColor("#ffffff"));
        old3.setTextColor(Color.parseColor("#99ffffff"));

        mLin1.setBackgroundResource(R.mipmap.vip_n);
        mLin2.setBackgroundResource(R.mipmap.vip_s);
        mLin3.setBackgroundResource(R.mipmap.vip_n);

        imgCheckBox1.setImageResource(R.mipmap.vipcheckbox_n);
        imgCheckBox2.setImageResource(R.mipmap.vipcheckbox_c);
        imgCheckBox3.setImageResource(R.mipmap.vipcheckbox_n);
    }

    /**
     * Shows a loader and starts a worker thread that calls orderStatus synchronously. While the
     * order is PENDING it repeats the call every 3 seconds. PAID, REFUNDED and CLOSED each stop
     * the loop and post a PayResultEvent. Because payResultEvent is subscribed on the MAIN thread,
     * the UI work happens there and not on this worker.
     */
    private void getOrderStatus(final String orderNo) {
        showLoadDialog(true);
        shouldLoading.set(true);
        // Poll the order status until it leaves the pending state
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonApiService service = HttpUtils.getInstance().getService(CommonApiService.class);
                while (shouldLoading.get()) {
                    DataResponse<OrderVO> response = service.orderStatus(new OrderStatusDto(orderNo));
                    OrderVO data = response.getData();
                    if (response.success()) {
                        switch (data.getPayStatus()) {
                            case PENDING:
                                try {
                                    // Waits 3000 ms between status requests while payment is
                                    // pending.
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case PAID:
                                // Clears the flag before the extra network call, so the loop ends
                                // after this pass whatever userFeatures returns.
                                shouldLoading.set(false);
                                DataResponse<List<UserFeatureVO>> response1 = service.userFeatures(new BaseDto());
                                if (response1.success()) {
                                    // Writes the fresh feature list into the cached login data, so
                                    // later CacheUtils checks see the new membership without a new
                                    // login.
                                    LoginVO loginData = CacheUtils.getLoginData();
                                    loginData.setUserFeatures(response1.getData());
                                    CacheUtils.setLoginData(loginData);
                                    EventBus.getDefault().post(new PayResultEvent()
                                            .setSuccess(true));
                                } else {
                                    // Payment went through, but the feature refresh failed. The
                                    // result is reported as a failure with a message telling the
                                    // user to restart.
                                    EventBus.getDefault().post(new PayResultEvent()
                                            .setSuccess(false)
                                            .setResult("支付成功,获取信息出错,请重启软件"));
                                }
                                break;
                            case REFUNDED:
                                shouldLoading.set(false);
                                EventBus.getDefault().post(new PayResultEvent()
                                        .setSuccess(false)
                                        .setResult("已退款"));
                                break;
                            case CLOSED:
                                shouldLoading.set(false);
                                EventBus.getDefault().post(new PayResultEvent()
                                        .setSuccess(false)
                                        .setResult("交易已关闭"));
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Builds the product title from its features, one line per feature joined with "\n". An amount
     * limit adds its description. A time limit adds the length plus the unit description, e.g.
     * length 3 and unit description U give "3U". A feature with neither limit becomes "终身".
     */
    private String getProductFeatureStr(ProductVO productVO) {
        return Linq.of(productVO.getProductFeatures())
                .map(productFeatureVO -> {
                    StringBuilder sb = new StringBuilder();
                    if (productFeatureVO.isLimitAmount()) {
                        sb.append(productFeatureVO.getAmountDesc());
                    }
                    if (productFeatureVO.isLimitExpireTime()) {
                        sb.append(productFeatureVO.getExpireLength())
                                .append(productFeatureVO.getExpireUnit().getDesc());
                    }
                    if (!productFeatureVO.isLimitAmount() && !productFeatureVO.isLimitExpireTime()) {
                        return "终身";
                    }
                    return sb.toString();
                }).join("\n");
    }

    /**
     * Shows the loader before requesting products. VipBus or loginEvent hides it when the answer
     * arrives.
     */
    private void getRootVipList() {
        showLoadDialog(true);
        PayInterface.getProductList();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    private void selectVipThree(View view) {
        relRoots3.setVisibility(View.GONE);
        mTagShopping = 2;
        old1.setTextColor(Color.parseColor("#99ffffff"));
        old2.setTextColor(Color.parseColor("#99ffffff"));
        old3.setTextColor(Color.parseColor("#ffffff"));

        mLin1.setBackgroundResource(R.mipmap.vip_n);
        mLin2.setBackgroundResource(R.mipmap.vip_n);
        mLin3.setBackgroundResource(R.mipmap.vip_s);

        imgCheckBox1.setImageResource(R.mipmap.vipcheckbox_n);
        imgCheckBox2.setImageResource(R.mipmap.vipcheckbox_n);
        imgCheckBox3.setImageResource(R.mipmap.vipcheckbox_c);
    }

    @Override
    public void init() {
        tvClicksOkHttp = findViewById(R.id.tvClickYes);
        relRoots3 = findViewById(R.id.relRoots3);
        old1 = findViewById(R.id.tvOld1);
        old2 = findViewById(R.id.tvOld2);
        old3 = findViewById(R.id.tvOld3);
        imgCheckBox1 = findViewById(R.id.imgalg1);
        imgCheckBox2 = findViewById(R.id.imgalg2);
        imgCheckBox3 = findViewById(R.id.imgalg3);
        // Applies strike-through to the first old price only.
        old1.setPaintFlags(old1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Closes the agreement overlay without accepting.
        findViewById(R.id.imgCloses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relRoots3.setVisibility(View.GONE);
            }
        });
        tvClicksOkHttp.setText("同意并继续");
        // Accepting in the overlay sets the flag, updates the checkbox image and calls net()
        // again, so payment continues without a second tap on the pay button.
        tvClicksOkHttp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relRoots3.setVisibility(View.GONE);
                mFlag = true;
                checkBox.setImageResource(mFlag ? R.mipmap.vipcheckbox_c : R.mipmap.vipcheckbox_n);
                net();
            }
        });


        checkBox = findViewById(R.id.checkbox);
        // The agreement text and the checkbox image both toggle the same mFlag and redraw the
        // checkbox.
        findViewById(R.id.tvClicks3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlag = !mFlag;
                checkBox.setImageResource(mFlag ? R.mipmap.vipcheckbox_c : R.mipmap.vipcheckbox_n);
            }
        });


        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlag = !mFlag;
                checkBox.setImageResource(mFlag ? R.mipmap.vipcheckbox_c : R.mipmap.vipcheckbox_n);
            }
        });
        // Both agreement links open the same page with the same request code.
        findViewById(R.id.tvClickHyfwxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy3Activity.startIntent(PayActivity.this, 123123);
            }
        });
        findViewById(R.id.tvClicks222).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy3Activity.startIntent(PayActivity.this, 123123);
            }
        });


        mTv1 = findViewById(R.id.title1);
        mTv2 = findViewById(R.id.title2);
        mTv3 = findViewById(R.id.title3);
        mTvNumber1 = findViewById(R.id.number1);
        mTvNumber2 = findViewById(R.id.number2);
        mTvNumber3 = findViewById(R.id.number3);
        mTvNumber1Alg = findViewById(R.id.number1left);
        mTvNumber2Alg = findViewById(R.id.number2left);
        mTvNumber3Alg = findViewById(R.id.number3left);
        mLin1 = findViewById(R.id.bg1);
        mLin2 = findViewById(R.id.bg2);
        mLin3 = findViewById(R.id.bg3);
        // Each product row selects its own index. A row click also hides the agreement overlay.
        mLin1.setOnClickListener(view -> selectVipOne(view));
        mLin2.setOnClickListener(view -> selectVipTwo(view));
        mLin3.setOnClickListener(view -> selectVipThree(view));
        set();
    }

    /**
     * Builds a separate WeChat API object with the configured app id, only to ask whether the
     * WeChat app is installed.
     */
    public boolean isWxInstall() {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        return iwxapi.isWXAppInstalled();
    }

    /**
     * Result of an automatic login. On failure it toasts and closes the screen. On success it
     * requests the product list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        hideLoadDialog();
        if (event == null || !event.isSuccess()) {
            Toast.makeText(this, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            PayInterface.getProductList();
        }
    }

    /**
     * Drops the activity reference that net() handed to the PayDao singleton, so the singleton no
     * longer points at a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PayDao.getInstance().setActivity(null);
    }

    /**
     * Result of placing an order. On success it starts polling with the order number. On failure
     * it shows the message, and the "" + concatenation turns a null message into the text "null"
     * instead of passing null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event.isSucceed()) {
            getOrderStatus(event.getOrderNo());
        } else {
            Toast.makeText(this, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the loader shown by getOrderStatus. Success opens the confirmation dialog, failure
     * shows the result text, and a null event shows a sync-failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        hideLoadDialog();
        if (event != null) {
            if (event.isSuccess()) {
                showPaySuccessDialog();
            } else {
                Toast.makeText(this, "" + event.getResult(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Forwards WeChat SDK responses to PayDao, which received this activity and the API in net().
     */
    @Override
    public void onResp(BaseResp resp) {
        PayDao.getInstance().onResp(resp);
    }


    /**
     * Shows the WeChat row only if wxappId is configured, and the Alipay row unless disableAlipay
     * is set. With both rows shown, WeChat is drawn as selected. With one row shown, that row gets
     * the plain shape_btn_vip background instead of the selectable images.
     */
    private void initCheckState() {
        boolean noWx = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean disableAli = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        rlWechat.setVisibility(View.GONE);
        rlAliy.setVisibility(View.GONE);
        showAlipay = !disableAli;
        showWxPay = !noWx;
        rlWechat.setVisibility(showWxPay ? View.VISIBLE : View.GONE);
        rlAliy.setVisibility(showAlipay ? View.VISIBLE : View.GONE);
        if (showWxPay && showAlipay) {
            rlWechat.setBackgroundResource(R.mipmap.wechat_s);
            rlAliy.setBackgroundResource(R.mipmap.zfb_n);
        } else if (showWxPay) {
            rlWechat.setBackground(getResources().getDrawable(R.drawable.shape_btn_vip));
        } else if (showAlipay) {
            rlAliy.setBackground(getResources().getDrawable(R.drawable.shape_btn_vip));
        }
    }

    /**
     * Creates the WeChat API with the configured app id, passes it the launching intent so the SDK
     * can call onReq/onResp on this activity, and registers the app id.
     */
    private void initWechatPay() {
        api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        api.handleIntent(getIntent(), this);
        api.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    /**
     * Chooses WeChat Pay. The images are swapped only when both rows are shown, because a single
     * row keeps the plain background set in initCheckState.
     */
    private void selectWechatPay(View view) {
        mTag = 1;
        if (showWxPay && showAlipay) {
            rlWechat.setBackgroundResource(R.mipmap.wechat_s);
            rlAliy.setBackgroundResource(R.mipmap.zfb_n);
        }
    }

    /**
     * Chooses Alipay (mTag 2). The background swap has the same rule as selectWechatPay.
     */
    private void selectAliPay(View view) {
        mTag = 2;
        if (showWxPay && showAlipay) {
            rlWechat.setBackgroundResource(R.mipmap.wechat_n);
            rlAliy.setBackgroundResource(R.mipmap.zfb_s);
        }
    }

    /**
     * After the user confirms success, it refreshes the user features, returns RESULT_OK to the
     * caller, and closes both the dialog and the screen.
     */
    private void onPaySuccessConfirmed(DialogInterface di, int which) {
        LoginNet.refreshUserFeatures();
        setResult(Activity.RESULT_OK);
        di.dismiss();
        finish();
    }

    /**
     * Starts a payment. The order of checks is network first, then agreement: an unaccepted
     * agreement opens the overlay and stops here. Next it maps mTag to a channel, gives PayDao
     * this activity and the WeChat API, and pays for the selected product. Example: mTag 2 and
     * mTagShopping 1 with two products pay for the second product through ALIPAY_APP.
     */
    private void net() {
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mFlag) {
            relRoots3.setVisibility(View.VISIBLE);
            return;
        }

        PayTypeEnum pte = mTag == 1 ? PayTypeEnum.WXPAY_APP : PayTypeEnum.ALIPAY_APP;
        PayDao.getInstance().setActivity(this).setApi(api);
        // With no list loaded yet, productVO is null and the user is asked to choose a product
        // instead.
        ProductVO productVO = data != null && data.size() > 0 ? data.get(mTagShopping) : null;
        if (productVO != null) {
            PayInterface.pay(PayActivity.this, productVO, pte, "", "");
        } else {
            Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds the two channel rows before initCheckState uses them. Then it wires the pay button and
     * channel rows, sets up WeChat, sets channel visibility and requests products. It also shows a
     * toast if the user can already use the wallpaper feature.
     */
    private void set() {
        rlWechat = findViewById(R.id.linWx);
        rlAliy = findViewById(R.id.linZfb);

        viewBinding.commitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                net();
            }
        });
        rlWechat.setOnClickListener(view -> selectWechatPay(view));
        rlAliy.setOnClickListener(view -> selectAliPay(view));
        initWechatPay();
        initCheckState();
        getRootVipList();
        if (CacheUtils.canUse(FeatureEnum.WALL_PAPER)) {
            Toast.makeText(this, "提示：当前已是VIP会员", Toast.LENGTH_SHORT).show();
        }

        // The back control closes the agreement overlay first if it is open, and otherwise
        // finishes the activity.
        findViewById(R.id.finished).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (relRoots3.getVisibility() == View.VISIBLE) {
                    relRoots3.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
    }


    /**
     * Retry dialog for a failed product load. Its button calls getRootVipList again. A touch
     * outside does not dismiss it, but cancelling with back is allowed.
     */
    private void showGetDataFail() {
        AlertDialog dialog = new AlertDialog.Builder(PayActivity.this)
                .setTitle("提示")
                .setMessage("初始化数据失败，请重试！")
                .setCancelable(true)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getRootVipList();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Success dialog that cannot be cancelled, so leaving it always goes through
     * onPaySuccessConfirmed.
     */
    private void showPaySuccessDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("支付成功")
                .setCancelable(false)
                .setPositiveButton("确定", (di, which) -> onPaySuccessConfirmed(di, which))
                .show();
    }
}
