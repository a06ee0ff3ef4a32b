package android.support.v4.app;

/**
 * Bridge: the app's name for the support library's FragmentManager, wrapping the real one.
 */
public class ai {
    final FragmentManager manager;

    public ai(FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentByTag. */
    public Fragment a(String tag) {
        return manager.findFragmentByTag(tag);
    }

    /** beginTransaction. */
    public Transaction a() {
        return new Transaction(manager.beginTransaction());
    }

    /** The FragmentTransaction that a() begins, under the app's member names. */
    public static class Transaction {
        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        /** add(containerViewId, fragment, tag). */
        public Transaction a(int containerViewId, Fragment fragment, String tag) {
            transaction.add(containerViewId, fragment, tag);
            return this;
        }

        /** commit. */
        public int b() {
            return transaction.commit();
        }
    }
}
