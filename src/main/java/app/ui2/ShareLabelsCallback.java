package app.ui2;

import util.functions.UnaryFunction;

/**
 * The share screen's label-list observer under the name ShareImageFragment uses: forwards to
 * LabelSelectionHandler.
 */
public final class ShareLabelsCallback implements UnaryFunction {
    public final LabelSelectionHandler handler;

    public ShareLabelsCallback(String diaryId, ShareImageFragment fragment, String labelId, String dataRange, long time) {
        this.handler = new LabelSelectionHandler(diaryId, fragment, labelId, dataRange, time);
    }

    @Override
    public final Object invoke(Object labels) {
        return handler.invoke(labels);
    }
}
