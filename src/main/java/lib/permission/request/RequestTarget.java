package lib.permission.request;

// Receives the outcome of a permission request.
public abstract class RequestTarget {
    public abstract void onGranted(String[] permissions);

    public abstract void onDenied(String[] permissions);

    public void onRationale(String[] permissions) {
    }

    public void requestRationale(RationaleCallback callback) {
    }

    public void showRationale(RationaleCallback callback) {
    }

    // 0 while no rationale is being shown.
    public int getRationaleStatus() {
        return 0;
    }
}
