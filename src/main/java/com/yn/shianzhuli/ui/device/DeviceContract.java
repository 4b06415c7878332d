/*
 * Contract between the device screens and their presenter. Every view callback has an empty
 * default, so each screen overrides only the ones it uses, as AddDeviceActivity does with four.
 */
package com.yn.shianzhuli.ui.device;

import com.yn.shianzhuli.base.BasePresenter;
import com.yn.shianzhuli.base.BaseView;
import com.yn.shianzhuli.data.bean.FoodGroupBean;
import com.yn.shianzhuli.data.bean.GranaryListBean;
import com.yn.shianzhuli.data.bean.MessageBean;

public interface DeviceContract {
    interface View extends BaseView<DeviceContract.Presenter> {

        default void showAddDeviceData(String name, String uni) {
        }

        default void updateStatus() {
        }

        default void changeData() {
        }

        default void showData(MessageBean bean, boolean noMore, boolean isLoadMore) {
        }

        default void setFoodGroupData(FoodGroupBean bean) {
        }

        default void setGranaryData(GranaryListBean bean) {
        }

        default void showChooseGranary(int granaryId) {
        }

        default void showChooseFoodGroup(int foodGroupId) {
        }
    }

    /**
     * The add screen holds its DevicePresenter by class, since this interface adds nothing to
     * BasePresenter.
     */
    interface Presenter extends BasePresenter {
    }
}
