/*
 * Binds each CarBean into a recycler row that shows its licence number and wires three click
 * listeners: details, delete and the whole row. While binding, it marks the row selected when the
 * bean's uuid equals the default-car uuid stored through CarStore. It then records that row's
 * position here and passes the car to CarsActivity. The listeners read selectedPosition back when
 * tapped, so it reflects the last bound default row.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.data.CarStore;
import com.ralrotix.sn.cloud.moudle.CarBean;

import java.util.List;
import java.util.Objects;

public final class CarAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<CarBean> {
    /**
     * Position of the row whose car is the stored default; convert and the row click listener
     * update it, and a delete tap forwards it.
     */
    private int selectedPosition;
    final CarsActivity activity;

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, CarBean bean, int position) {

        if (holder != null) {
            holder.setText(R.id.cl_tv_carNumber, bean != null ? bean.getLicenseNo() : null);
        }

        TextView detailsView;

        if (holder != null) {
            detailsView = (TextView)holder.getView(R.id.cl_tv_details);
        } else {
            detailsView = null;
        }

        detailsView.setOnClickListener(new CarDetailClickListener(this, bean));
        TextView deleteView = (TextView)holder.getView(R.id.cl_tv_delete);

        deleteView.setOnClickListener(new CarDeleteClickListener(this, bean, position));
        View convertView = holder.getConvertView();
        CarStore carStore = new CarStore();
        // Objects.equals treats two nulls as equal, so a null bean counts as selected only when
        // the stored default uuid is null as well.
        convertView.setSelected(Objects.equals(carStore.getDefaultCarUuid(this.mContext), bean != null ? bean.getUuid() : null));
        convertView = holder.getConvertView();
        if (convertView.isSelected()) {
            this.selectedPosition = position;
            CarsActivity.setSelectedCar(this.activity, bean);
        }

        holder.getConvertView().setOnClickListener(new CarItemClickListener(this, position, bean));
    }

    CarAdapter(CarsActivity carsActivity, Context context, int id, List beans) {
        super(context, id, beans);
        this.activity = carsActivity;
    }

    public static final Context getContext(CarAdapter adapter) {
        return adapter.mContext;
    }
}
