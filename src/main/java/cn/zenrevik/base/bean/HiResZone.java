package cn.zenrevik.base.bean;

import cn.zenrevik.base.bean.quku.QukuItem;

/**
 * The hi-res (lossless) zone, made of modules.
 */
public class HiResZone {

    /**
     * One module of the zone; type "15" is a module that is not played from its row.
     */
    public static class HiResModule extends QukuItem {
        public String description;
        public String type;

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }
    }
}
