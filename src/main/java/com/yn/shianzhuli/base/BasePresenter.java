/*
 * Presenter contract declaring one start method for implementations.
 */
package com.yn.shianzhuli.base;

public interface BasePresenter {

    void start();
}
