package ui;

import guide.GuideHolder;
import guidedata.GuideData;

/**
 * GuideHolder that remembers the last step it was given.
 */
public final class DefaultGuideHolder extends GuideHolder {
    public GuideData current;

    @Override
    public void show(GuideData guideData) {
        this.current = guideData;
    }
}
