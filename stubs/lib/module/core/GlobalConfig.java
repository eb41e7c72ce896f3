package lib.module.core;

// Stand-in for the maker's ad SDK (not public): its global flags.

public class GlobalConfig {

    public static boolean hasGivenPraise;
}
