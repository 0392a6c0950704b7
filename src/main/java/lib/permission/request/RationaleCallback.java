package lib.permission.request;

// Handed to a target that should explain a permission before it is asked again.
public interface RationaleCallback {
}
