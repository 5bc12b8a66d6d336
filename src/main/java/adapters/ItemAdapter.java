package adapters;

/** The tree's name for FastAdapter's ItemAdapter (thin subclass). */
public class ItemAdapter extends com.mikepenz.fastadapter.adapters.ItemAdapter {
}
