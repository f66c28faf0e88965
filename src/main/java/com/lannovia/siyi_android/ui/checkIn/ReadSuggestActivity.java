/*
 * Shows a daily reading suggestion: a self-advancing pager of up to three book images with
 * indicator dots and numbered titles, a flow of labels and a problem text. initView reads the book
 * id from the intent. initData then either fills the screen from built-in sample data when the id
 * is 0, or asks ReadDetailsPresenter to load details, which come back through showData or
 * showError. The handler drives the carousel: each message moves the pager forward one page and
 * reposts itself after 3000 ms, until onDestroy removes it.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.checkin.BookInfoBean;
import com.lannovia.siyi_android.model.bean.checkin.LabelBean;
import com.lannovia.siyi_android.model.bean.checkin.ReadDetailsBean;
import com.lannovia.siyi_android.ui.checkIn.adapter.ImagePagerAdapter;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseActivity;
import app.presenter.checkin.ReadDetailsPresenter;
import app.download.DisplayUtils;
import app.util.image.ImageLoader;
import app.view.DataView;

import java.util.ArrayList;
import java.util.List;

public class ReadSuggestActivity extends BaseActivity implements DataView<ReadDetailsBean> {
    @BindView(R.id.flow_read_label)
    FlowLayout flowReadLabel;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.vp_book)
    ViewPager vpBook;
    @BindView(R.id.lr_point)
    LinearLayout lrPoint;
    @BindView(R.id.tv_problem)
    TextView tvProblem;

    private ReadDetailsPresenter presenter;

    private int bookId;   //书籍编号

    private List<ImageView> imageViews;     //图片列表
    /**
     * Message 0 is the only one used. Each time it is handled it queues the next, so one send
     * starts an endless 3-second loop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Moves to the page after the current one; onPageSelected below then maps the position
            // back to a dot.
            vpBook.setCurrentItem(vpBook.getCurrentItem() + 1);
            handler.sendEmptyMessageDelayed(0, 3000L);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_suggest;
    }

    @Override
    public void initView() {

        showTitle("今日阅读建议");
        // getIntExtra returns 0 when the extra is missing, which initData treats as the
        // sample-data case.
        bookId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending message first breaks the self-reposting loop, so no page change
        // runs after the activity is gone.
        handler.removeMessages(0);
        handler = null;
        // The presenter is created in initData, and this call relies on it not being null here.
        presenter.onResult(this);
    }

    @Override
    public void initData() {

        presenter = new ReadDetailsPresenter(this);

        // A missing or zero id skips the network request and renders the hard-coded books, labels
        // and problem text instead.
        if (bookId == 0) {
            //假数据
            List<BookInfoBean> bookList = new ArrayList<>();
            bookList.add(new BookInfoBean("冰雪奇缘迪士尼官方绘本"));
            bookList.add(new BookInfoBean("爸爸的手提包"));
            bookList.add(new BookInfoBean("小兔子汤姆的旅行日记"));
            List<LabelBean> labelList = new ArrayList<>();
            labelList.add(new LabelBean("20分钟以上"));
            labelList.add(new LabelBean("翻翻书"));
            labelList.add(new LabelBean("亲子共读"));
            labelList.add(new LabelBean("午睡前"));
            String problem = "1、孩子发现了一本他感兴趣的书，要求你立刻读给他听。\n" +
                    "首先肯定宝宝：你挑选到了自己喜欢的书，妈妈很开心，我也正在挑选这几天们要读的书，但还没有找到。\n" +
                    "郑重承诺：宝贝，把你选中的这本书放到床头柜上，晚上妈妈和你一起读。你再挑选挑选下周要读的书，然后把他们单独放到这一边。\n" +
                    "如果宝宝不同意，可以让他先自己读，然后讲给妈妈；或者你快速读一遍之后，请宝宝读给你听，这样，你就可以不用放下手里的事情了。但他读的时候，我们要认真听，并给予积极的反馈。";
            showBookAndLabels(bookList, labelList, problem);
        } else {
            // The loading dialog is closed again in both showData and showError.
            showLoadingDialog();
            presenter.loadReadDetails(bookId);          //请求数据
        }
    }

    /**
     * Builds one pager image, one indicator dot and one numbered title row per book, then adds the
     * labels and the problem text. Called either with sample data or with the presenter's result.
     */
    private void showBookAndLabels(List<BookInfoBean> bookList, List<LabelBean> labelList, String problem) {

        // With no books nothing is drawn, not even the labels or the problem text, and the
        // carousel never starts.
        if (bookList.size() == 0) {
            return;
        }

        //新建变量接收list中的前3条数据
        List<BookInfoBean> books = new ArrayList<>();
        // Caps the list at three, which matches the three number icons below. For example, five
        // books give subList(0, 3), so three pages, three dots and three title rows.
        books.addAll(bookList.size() > 3 ? bookList.subList(0, 3) : bookList);
        //Banner轮播
        imageViews = new ArrayList<>();
        for (int i = 0; i < books.size(); i++) {
            ImageView imageView = new ImageView(this);

            // A book without a banner URL shows a local image rather than going through the
            // loader.
            if (books.get(i).getBook_banner() == null) {
                imageView.setImageResource(R.mipmap.image);
            } else {
                ImageLoader.loadPlaceholder(imageView, books.get(i).getBook_banner());
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(imageView);

            //指示点
            ImageView ivPoint = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DisplayUtils.dpToPxInt(2.0F);
            layoutParams.leftMargin = DisplayUtils.dpToPxInt(2.0F);
            ivPoint.setLayoutParams(layoutParams);
            // The first dot starts selected (pointx) and the rest unselected (pointw), matching
            // page 0.
            ivPoint.setBackgroundResource(i == 0 ? R.drawable.pointx : R.drawable.pointw);
            lrPoint.addView(ivPoint);

            View nameView = LayoutInflater.from(this).inflate(R.layout.item_book_name, linearName, false);
            TextView tvName = nameView.findViewById(R.id.tv_name);
            ImageView ivNum = nameView.findViewById(R.id.iv_number);
            tvName.setText("《" + books.get(i).getBook_title() + "》");

            switch (i) {
                case 0:
                    ivNum.setImageResource(R.mipmap.icon_one);
                    break;
                case 1:
                    ivNum.setImageResource(R.mipmap.icon_two);
                    break;
                case 2:
                    ivNum.setImageResource(R.mipmap.icon_three);
                    break;
            }
            linearName.addView(nameView);
        }

        ImagePagerAdapter bookAdapter = new ImagePagerAdapter(imageViews);
        vpBook.setAdapter(bookAdapter);
        vpBook.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Index of the dot currently marked selected. It starts at 0, in step with the initial
            // backgrounds set above.
            int currentPosition;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //当手滑动的时候的回调，会回调多次
            }

            @Override
            public void onPageSelected(int i) {
                //页面改变的时候回调，他只会回调一次，
                //这个时候需要设置点点
                int newPosition = i % imageViews.size();
                // The old dot is reset before the new one is set. When both indices are equal, the
                // new dot still ends up selected.
                lrPoint.getChildAt(currentPosition).setBackgroundResource(R.drawable.pointw);
                lrPoint.getChildAt(newPosition).setBackgroundResource(R.drawable.pointx);
                currentPosition = newPosition;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                //当手滑动，离开，释放的时候调用
            }
        });
        //默认轮播
        handler.sendEmptyMessageDelayed(0, 3000L);

        // Each label is inflated into its own view and appended to the flow layout in list order.
        for (LabelBean labelBean : labelList) {
            View flowLayout = LayoutInflater.from(this).inflate(R.layout.flow_home_label, flowReadLabel, false);
            TextView tvLabel = flowLayout.findViewById(R.id.tv_label);
            tvLabel.setText(labelBean.getLabel_title());
            flowReadLabel.addView(flowLayout);

        }
        tvProblem.setText(problem);
    }

    @Override
    public void showData(ReadDetailsBean readDetailsBean) {

        dismissDialog();
        // Passes the loaded book details, labels and problem text to the same renderer the sample
        // data uses.
        showBookAndLabels(readDetailsBean.getBook_details(), readDetailsBean.getBook_label(), readDetailsBean.getRead_problem());
    }

    @Override
    public void showError() {
        dismissDialog();
    }
}
