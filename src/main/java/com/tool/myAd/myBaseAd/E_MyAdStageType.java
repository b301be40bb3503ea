/*
 * Stages of a shown ad that are reported: display and click.
 */
package com.tool.myAd.myBaseAd;

public enum E_MyAdStageType {
    show,
    click
}
