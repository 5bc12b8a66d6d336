package gesture;

/**
 * What CheckVerticalScrollLayout hands its vertical drags to; ue1c_2 is the one kind, which
 * carries the home screen.
 */
public interface VerticalGestureListener {
}
