/*
 * Dialog callback for paying an order's group: confirming shows the activity's loading dialog and
 * asks its bindPresenter to pay by the order's group id, and closing does nothing.
 */
package com.lannovia.siyi_android.ui.mine.course;

import com.lannovia.siyi_android.model.bean.mine.OrderBean;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;

class OrderDialogListener implements BaseDialog.BaseCallback {
    final OrderActivity activity;
    final OrderBean orderBean;

    OrderDialogListener(OrderActivity activity, OrderBean orderBean) {
        this.activity = activity;
        this.orderBean = orderBean;
    }

    @Override
    public void onConfirmClicked() {
        this.activity.showLoadingDialog();
        this.activity.bindPresenter.payTogether(this.orderBean.getGroup_data().getGroup_id());
    }

    @Override
    public void onCloseClicked() {
    }
}
