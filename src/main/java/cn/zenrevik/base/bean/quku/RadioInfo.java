package cn.zenrevik.base.bean.quku;

/**
 * A radio station of the catalogue.
 */
public class RadioInfo extends QukuItem {
}
