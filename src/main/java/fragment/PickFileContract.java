package fragment;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The tree's name for the create-document contract (thin): PickFileContract(1) creates a binary
 * (application/octet-stream) document.
 */
public final class PickFileContract extends ActivityResultContracts.CreateDocument {
    public PickFileContract(int kind) {
        super("application/octet-stream");
    }
}
