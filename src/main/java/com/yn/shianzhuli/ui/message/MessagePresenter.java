package com.yn.shianzhuli.ui.message;

import android.content.Context;

import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.ui.mine.MineContract;

public class MessagePresenter implements MineContract.Presenter {
    public static final String TAG = MessagePresenter.class.getSimpleName();
    public int mPage = 1;
    public int mLimit = 12;
    public MessageContract.View mMessageView;
    public WorkRepositoryImpl mRepo;
    public Context mContext;

    public MessagePresenter(Context context, MessageContract.View view) {
        mContext = context;
        mMessageView = view;
        mRepo = WorkRepositoryImpl.getInstance();
    }

    @Override
    public void start() {

    }

}
