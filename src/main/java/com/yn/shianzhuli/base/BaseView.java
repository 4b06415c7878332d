/*
 * Empty generic interface; its type parameter constrains nothing here.
 */
package com.yn.shianzhuli.base;

public interface BaseView<T> {

}
