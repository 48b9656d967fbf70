/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.dorrovel.meimi.entity;

public class MineBean {
}
