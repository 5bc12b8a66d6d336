package guidedata;

/**
 * One guide step handed to a GuideHolder (u1660_2 kind 14).
 */
public final class GuideData {
    public final int id;

    public GuideData(int id) {
        this.id = id;
    }
}
