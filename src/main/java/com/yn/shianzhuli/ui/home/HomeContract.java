/*
 * Contract between the home screen and its presenter. Every view callback defaults to a no-op, so
 * an implementer overrides only the ones it uses, as HomeFragment does with showHomeDevice.
 */
package com.yn.shianzhuli.ui.home;

import com.yn.shianzhuli.base.BasePresenter;
import com.yn.shianzhuli.base.BaseView;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;

import java.util.List;

public interface HomeContract {
    interface View extends BaseView<Presenter> {

        default void showCirclr(boolean show) {
        }

        default void showNoNeed() {
        }

        default void showHomeDevice(List<ScreenFoodInfo.DeviceInfo.Device> list) {
        }
    }

    interface Presenter extends BasePresenter {
    }
}
