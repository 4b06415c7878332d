/*
 * Pairs the granary screen's view with its presenter; the only operation the presenter declares
 * itself is adding a granary.
 */
package com.yn.shianzhuli.ui.mine.granary;

import com.yn.shianzhuli.base.BasePresenter;
import com.yn.shianzhuli.base.BaseView;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;

public interface GranaryContract {
	interface View extends BaseView<Presenter> {

	}

	interface Presenter extends BasePresenter{
		// 添加仓库
		void addGranary(ScreenFoodInfo.GranaryInfo.Granary info);
	}
}
