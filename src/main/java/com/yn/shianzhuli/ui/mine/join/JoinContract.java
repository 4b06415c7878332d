/*
 * Contract between the join screen and its presenter: the view receives the join result and each
 * uploaded image path, along with the flag given for that upload.
 */
package com.yn.shianzhuli.ui.mine.join;

import com.yn.shianzhuli.base.BasePresenter;
import com.yn.shianzhuli.base.BaseView;
import com.yn.shianzhuli.data.bean.JoinBean;

public interface JoinContract {

    interface View extends BaseView<Presenter> {

        void showJoinStatus(JoinBean bean);
        void addLoadPath(String path, int flag);
    }

    interface Presenter extends BasePresenter {
    }

}
