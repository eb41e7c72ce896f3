package lib.common.base.util;

// Stand-in for the maker's ad SDK (not public): there is no remote ad configuration to wait for,
// so it is always ready.

public class ConfigChecker {

    public static boolean isReady() {
        return true;
    }
}
