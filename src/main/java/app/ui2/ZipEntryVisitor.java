package app.ui2;

/**
 * Receives the counts read back from a written backup zip; the announcement is ExportDoneFunction.
 */
public final class ZipEntryVisitor {
    public final void visit(Boolean success, int diaryCount, int labelCount, int imageCount) {
        new ExportDoneFunction().invoke(success, diaryCount, labelCount, imageCount);
    }
}
