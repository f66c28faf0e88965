/*
 * Shows a list of posts in a RecyclerView, either as a reader's own check-in log or as a feed with
 * author avatar and name, chosen by readMode. Each row inflates item_find_circle and binds through
 * CircleHolder. bindItem first hides all optional views, then shows the text, up to three
 * thumbnails in a nested CircleImageAdapter grid or an audio bar with a duration, and a place or
 * book label picked by book_stack_id. Taps on the row or any thumbnail report the post id to the
 * listener given to setListener. setReadMode must be called before rows are created, because the
 * holder reads it only in its constructor.
 */
package com.lannovia.siyi_android.ui.find.adapter;

import android.app.Activity;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.checkin.CircleBean;
import com.lannovia.siyi_android.model.bean.checkin.ImageBean;
import com.lannovia.siyi_android.widget.format.TimeFormatter;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;

import app.base.BaseRecyclerAdapter;
import app.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 发现帖子
 */
public class CircleAdapter extends BaseRecyclerAdapter<CircleBean> {

    /**
     * bindItem reads this on every bind, but CircleHolder reads it only when a holder is built, so
     * holders made before a change keep their header layout.
     */
    private boolean readMode;
    /**
     * Passed on to each nested CircleImageAdapter.
     */
    private Activity activity;
    /**
     * May stay null; every click path checks it before calling.
     */
    private OnItemClickListener listener;


    public CircleAdapter(List<CircleBean> list, Activity activity) {
        super(list);
        this.activity = activity;
    }

    public void setReadMode(boolean readMode) {
        this.readMode = readMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 0 shows the empty view
        if (viewType == VIEW_TYPE_EMPTY) {
            // Anonymous holder with no bound views, so the instanceof check in bindItem skips it.
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_circle, parent, false);
        return new CircleHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CircleHolder) {
            CircleHolder holder = (CircleHolder) viewHolder;
            CircleBean bean = data.get(position);
            // Every optional view is reset to GONE before the branches below because holders are
            // recycled. Without this, a row that showed a book label or the expand hint would keep
            // it when reused for a post that has none.
            holder.tvBookName.setVisibility(View.GONE);
            holder.tvActivity.setVisibility(View.GONE);
            holder.tvAddress.setVisibility(View.GONE);
            holder.tvGame.setVisibility(View.GONE);
            holder.tvSee.setVisibility(View.GONE);

            if (readMode) {
                holder.tvTime.setText(bean.getCreate_time());
                // Only type 1 gets the first label; any other value, including 0, gets the second.
                holder.tvCheckInType.setText(bean.getType() == 1 ? "阅读打卡" : "活动打卡");
            } else {
                // Feed mode needs a non-null user on every post, or this line throws.
                ImageLoader.loadPlaceholder(holder.ivHeader, bean.getUser().getAvatar());
                holder.tvName.setText(bean.getUser().getNickname());
                holder.tvFindTime.setText(bean.getCreate());
            }

            // getExperience() must not return null; an empty string hides the text block entirely.
            if (bean.getExperience().isEmpty()) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(bean.getExperience());
                // The ellipsis check is posted because the TextView has no Layout until it has
                // been measured and laid out, so reading it right here would usually give null.
                holder.tvContent.post(() -> {
                    final Layout layout = holder.tvContent.getLayout();
                    if (layout != null) {
                        int line = layout.getLineCount();
                        if (line > 0) {
                            // The expand hint appears only when the last laid-out line was cut
                            // short. For example, if the view holds three lines and the text needs
                            // five, the line count is 3 and line index 2 reports ellipsized
                            // characters.
                            if (layout.getEllipsisCount(line - 1) > 0) {
                                holder.tvSee.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }


            // Both media areas start hidden, so a resources_type other than 1 or 2 shows neither.
            holder.rvImage.setVisibility(View.GONE);
            holder.rlAudio.setVisibility(View.GONE);
            List<ImageBean> list = new ArrayList<>();
            // Copies at most the first three details into a new list. Five entries give subList(0,
            // 3); two entries are copied as they are. The copy keeps the nested adapter from
            // holding a view backed by the bean's own list.
            list.addAll(bean.getApi_check_in_details().size() > 3 ? bean.getApi_check_in_details().subList(0, 3) : bean.getApi_check_in_details());

            if (bean.getResources_type() == 1) {
                holder.rvImage.setVisibility(View.VISIBLE);
                // A fresh three-column grid and adapter are set on every bind, so a recycled row
                // never shows the previous post's images.
                holder.rvImage.setLayoutManager(new GridLayoutManager(MyApplication.getAppContext(), 3));
                BaseRecyclerAdapter imageAdapter = new CircleImageAdapter(list, activity);
                // A thumbnail tap reports the same post id as a row tap; the tapped position is
                // not forwarded.
                imageAdapter.setOnItemClickListener((view, pos, item) -> {
                    if (listener != null) {
                        listener.onItemClick(bean.getId());
                    }
                });
                holder.rvImage.setAdapter(imageAdapter);

            } else if (bean.getResources_type() == 2) {
                holder.rlAudio.setVisibility(View.VISIBLE);
                // Uses the first detail's duration multiplied by 1000, so 42 becomes 42000 before
                // formatting. An empty detail list formats 0.
                holder.tvDuration.setText(TimeFormatter.formatDuration(list.size() > 0 ? list.get(0).getDuration() * 1000 : 0));
            }

            // 0 shows the book-name label; 1 and 2 show the activity label with the address in
            // tvGame or tvAddress. Any other value leaves all four hidden from the reset above.
            // All three cases display getActivity_address().
            switch (bean.getBook_stack_id()) {
                case 1:
                    holder.tvActivity.setVisibility(View.VISIBLE);
                    holder.tvGame.setVisibility(View.VISIBLE);
                    holder.tvActivity.setText("室内活动");
                    holder.tvGame.setText(bean.getActivity_address());
                    break;
                case 2:
                    holder.tvActivity.setVisibility(View.VISIBLE);
                    holder.tvAddress.setVisibility(View.VISIBLE);
                    holder.tvActivity.setText("户外活动");
                    holder.tvAddress.setText(bean.getActivity_address());
                    break;
                case 0:
                    holder.tvBookName.setVisibility(View.VISIBLE);
                    holder.tvBookName.setText(bean.getActivity_address());
                    break;
            }

            // Replaced on every bind, and bean is captured per bind, so a recycled row reports the
            // current post's id.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(bean.getId());
                }
            });
        }
    }

    /**
     * Inner, non-static class so that its constructor can read readMode.
     */
    class CircleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_user)
        RelativeLayout rlUser;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_check_in_type)
        TextView tvCheckInType;

        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_find_time)
        TextView tvFindTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_see)
        TextView tvSee;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.rv_image)
        RecyclerView rvImage;
        @BindView(R.id.rl_audio)
        RelativeLayout rlAudio;

        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.tv_activity)
        TextView tvActivity;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_game)
        TextView tvGame;

        public CircleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Evaluated once per holder. Read mode swaps the user header for the time and type
            // title, and bindItem never switches it back.
            if (readMode) {
                rlUser.setVisibility(View.GONE);
                rlTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Can be set after rows are bound, because the click lambdas read the field at click time, not
     * at bind time.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the post id from getId(), never a list position.
     */
    public interface OnItemClickListener {
        void onItemClick(int id);
    }
}
