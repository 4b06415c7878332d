/*
 * Declares the contract between a presenter with two fetch calls and a view that receives a
 * HotFoodBean through showHotFood and a GreenChildBean through shoNewList.
 */
package com.yn.shianzhuli.ui.green;

import com.yn.shianzhuli.base.BasePresenter;
import com.yn.shianzhuli.base.BaseView;
import com.yn.shianzhuli.data.bean.GreenChildBean;
import com.yn.shianzhuli.data.bean.HotFoodBean;

public interface GreenContract {

    interface Presenter extends BasePresenter {

        //获取热门食材
        void getHotFood();

        void getNewList();
    }

    interface View extends BaseView<Presenter> {

        //显示新鲜推荐
        void shoNewList(GreenChildBean bean);

        //显示热门食材
        void showHotFood(HotFoodBean bean);

    }

}
