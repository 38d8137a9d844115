package cn.zenrevik.base.bean;

/**
 * The hi-res (lossless) zone, made of modules.
 */
public class HiResZone {

    /**
     * One module of the zone; type "15" is a module that is not played from its row.
     */
    public static class HiResModule {
        public long id;
        public String name;
        public String description;
        public String imageUrl;
        public String type;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getType() {
            return type;
        }
    }
}
