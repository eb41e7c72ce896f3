package c.h.a;

// Stand-in for CircleDialog (com.mylhyl:circleDialog, not served), under the short names the code
// calls: b_2 is its Builder, r(FragmentManager) shows the dialog and returns it.

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.BaseCircleDialog;

public class a_2 {

    public interface OnButtonClickListener {
        // Returns true to close the dialog.
        boolean onClick(View v);
    }

    public static class DialogParams {
        // Cancel on touch outside.
        public boolean j = true;
    }

    public interface ConfigDialog {
        void onConfig(DialogParams params);
    }

    public static class b_2 {
        public final DialogParams dialogParams = new DialogParams();
        public boolean cancelable = true;
        public float width = 0.9f;
        public String title;
        public String text;
        public String progressText;
        public int progressStyle;
        public String negativeText;
        public OnButtonClickListener negativeListener;
        public String positiveText;
        public OnButtonClickListener positiveListener;

        public b_2 p(String title) {
            this.title = title;
            return this;
        }

        public b_2 a(ConfigDialog configDialog) {
            configDialog.onConfig(dialogParams);
            return this;
        }

        public b_2 q(float width) {
            this.width = width;
            return this;
        }

        public b_2 o(String text) {
            this.text = text;
            return this;
        }

        public b_2 j(String text, OnButtonClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public b_2 k(String text, OnButtonClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public b_2 i(boolean cancel) {
            dialogParams.j = cancel;
            return this;
        }

        public b_2 h(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public b_2 m(String text) {
            this.progressText = text;
            return this;
        }

        public b_2 l(int style) {
            this.progressStyle = style;
            return this;
        }

        public BaseCircleDialog r(FragmentManager manager) {
            BaseCircleDialog dialog = BaseCircleDialog.newInstance(this);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
