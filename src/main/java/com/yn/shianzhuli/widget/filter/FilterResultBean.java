/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.yn.shianzhuli.widget.filter;

public class FilterResultBean {
}
