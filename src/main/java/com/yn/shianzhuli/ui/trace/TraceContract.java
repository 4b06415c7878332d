/*
 * Declares the view and presenter roles for the trace screens. View's three callbacks have empty
 * defaults, so each activity overrides only what it shows.
 */
package com.yn.shianzhuli.ui.trace;

import com.yn.shianzhuli.base.BasePresenter;
import com.yn.shianzhuli.base.BaseView;
import com.yn.shianzhuli.data.bean.QrDataBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;

import java.util.List;

public interface TraceContract {
    interface View extends BaseView<Presenter> {

        /**
         * Empty by default; TraceHistoryActivity overrides it to fill its list.
         */
        default void showTraceList(List<ScreenFoodInfo.TraceInfo.Trace> traceInfo) {
        }

        default void showOrder(QrDataBean data, ScreenFoodInfo.TraceInfo.Trace trace, int index) {
        }

        default void showDevice(ScreenFoodInfo.DeviceInfo.Device data, int isGreen) {
        }

    }

    interface Presenter extends BasePresenter {

    }

}
