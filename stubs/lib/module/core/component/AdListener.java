package lib.module.core.component;

// Stand-in for the maker's ad SDK (not public): the splash ad callbacks.

public interface AdListener {

    void onAdTick(long millisUntilFinished);

    void onAdClosed();

    void onAdFailed(String message);

    void onAdShown();

    void onAdClick();
}
