/*
 * Builds one invite page per poster. Each inflated page shows the poster image, a line with the
 * user name, a line with the day count and a QR code bitmap encoding the shared content. The page
 * count equals the poster count, so the pager does not loop. Pages are added to and removed from
 * the container directly, and the inflated view itself is the page key.
 */
package com.lannovia.siyi_android.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.MinePosterBean;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

import app.download.DisplayUtils;
import app.download.QrCodeUtils;
import app.util.image.ImageLoader;

import java.util.List;

public class InviteBannerAdapter extends PagerAdapter {

    private int selectedPosition = -1;
    private Context context;
    private List<MinePosterBean.PosterArrayBean> posters;
    private int dayCount;
    private String qrContent;
    private String userName;

    public InviteBannerAdapter(Context context, List<MinePosterBean.PosterArrayBean> posters,
                               int dayCount, String qrContent, String userName) {
        this.posters = posters;
        this.dayCount = dayCount;
        this.qrContent = qrContent;
        this.context = context;
        this.userName = userName;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return posters.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.banner_invite, container, false);
        RoundImageView imageView = view.findViewById(R.id.img_invite);
        TextView day = view.findViewById(R.id.tv_invite_day);
        TextView name = view.findViewById(R.id.tv_invite_name);
        ImageView code = view.findViewById(R.id.image_invite_code);

        // Position is already below the count, so the modulo leaves it unchanged.
        final int index = position % posters.size();
        ImageLoader.loadPlaceholder(imageView, posters.get(index).getPoster_image());
        // Concatenation shows a null userName as the text null.
        name.setText("我是" + userName);
        day.setText("我在晨光书房APP学习第" + dayCount + "天识别二维码，和我一起学习吧！");
        // A new QR bitmap is generated for every page instantiated, with width and height both
        // from DisplayUtils.dpToPxInt(55f), even though all pages encode the same qrContent.
        code.setImageBitmap(QrCodeUtils.createQrCode(qrContent,
                DisplayUtils.dpToPxInt(55f), DisplayUtils.dpToPxInt(55f)));

        container.addView(view);
        return view;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
