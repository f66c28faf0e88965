/*
 * Base RecyclerView adapter that keeps a list of items, can report one placeholder row when the
 * list is empty, and attaches click and long-click listeners that return the item at the bound
 * position. Subclasses create the holders and fill rows in bindItem, which is also called for the
 * placeholder row; getItemViewType tells them which kind of row is being bound. Every list mutator
 * calls notifyDataSetChanged, so all visible rows are rebound after each change.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现了添加空视图的RecyclerView.Adapter
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type 0 is returned only for the single placeholder row; type 1 is returned for every real
     * item.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    /**
     * The constructor and setData replace this list with the caller's list, so later mutations
     * change the caller's list too.
     */
    protected List<T> data = new ArrayList<>();

    private OnItemClickListener<T> itemClickListener;
    private OnItemLongClickListener<T> itemLongClickListener;

    private boolean emptyEnabled = false;

    public View emptyView;

    public BaseRecyclerAdapter(List<T> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        if (emptyEnabled)
            return data.size() == 0 ? 1 : data.size();
        return data == null ? 0 : data.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (emptyEnabled && data.size() == 0) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are attached only when real items exist, so the placeholder row never reacts
        // to clicks.
        if (data.size() > 0) {
            setItemListeners(holder, position);
        }
        bindItem(holder, position);
    }

    protected abstract void bindItem(RecyclerView.ViewHolder holder, final int position);

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setEmptyEnabled(boolean emptyEnabled) {
        this.emptyEnabled = emptyEnabled;
    }

    public void replaceData(List<T> data) {
        // If the adapter's own list is passed in, it is copied first; otherwise the clear() below
        // would empty the source before addAll.
        if (data == this.data) data = new ArrayList<>(data);
        this.data.clear();
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addItem(T t) {
        // Null items are ignored and trigger no refresh.
        if (t == null)
            return;
        this.data.add(t);
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        // A null or empty list is a no-op and does not refresh the view.
        if (data == null || data.size() <= 0) {
            return;
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    private void setItemListeners(final RecyclerView.ViewHolder holder, final int position) {
        // The click listener is always set and checks for a listener at click time, so a listener
        // added later works without rebinding; the position captured at bind time indexes data
        // when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, data.get(position));
                }
            }
        });
        // The long-click listener is attached only if one exists at bind time, so one set later
        // takes effect only after the rows are rebound.
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return itemLongClickListener.onItemLongClick(v, position, data.get(position));
                }
            });
        }
    }

    public void removeItem(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> clickListener) {
        this.itemClickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> clickListener) {
        this.itemLongClickListener = clickListener;
    }

    public void setEmptyView(Context context, int resId, String text) {
        // The layout is inflated with the application context; a new RelativeLayout is used only
        // for layout params and is not attached. The icon and title come from the arguments, and
        // the view is stored in emptyView.
        emptyView = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.view_empty, new RelativeLayout(context), false);
        ImageView emptyImg = emptyView.findViewById(R.id.icon_empty);
        emptyImg.setImageResource(resId);
        TextView emptyText = emptyView.findViewById(R.id.tv_title);
        emptyText.setText(text);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View view, int position, T data);
    }


}
