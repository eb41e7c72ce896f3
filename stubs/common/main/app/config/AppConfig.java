package common.main.app.config;

// Stand-in for the maker's SDK (not public): the VIP switch is on, so features need a purchase.

public class AppConfig {

    public static boolean isVipOpen() {
        return true;
    }
}
