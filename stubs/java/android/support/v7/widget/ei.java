package android.support.v7.widget;

import android.view.ViewGroup;

/**
 * Bridge: the app's name for the support library's RecyclerView.Adapter. The adapter callbacks
 * hand on to the app's a(...) methods; c() and d(int) are the real notify calls.
 */
public abstract class ei extends RecyclerView.Adapter<fg> {
    public abstract int a();

    public abstract fg a(ViewGroup parent, int viewType);

    public abstract void a(fg holder, int position);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public fg onCreateViewHolder(ViewGroup parent, int viewType) {
        return a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(fg holder, int position) {
        a(holder, position);
    }

    /** notifyDataSetChanged. */
    public final void c() {
        notifyDataSetChanged();
    }

    /** notifyItemInserted. */
    public final void c(int position) {
        notifyItemInserted(position);
    }

    /** notifyItemRemoved. */
    public final void d(int position) {
        notifyItemRemoved(position);
    }
}
