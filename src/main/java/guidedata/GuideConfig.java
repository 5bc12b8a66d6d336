package guidedata;

/**
 * Guide configuration; id is read (and not used) by u1660_2 kind 14.
 */
public final class GuideConfig {
    public static int id;

    private GuideConfig() {
    }
}
