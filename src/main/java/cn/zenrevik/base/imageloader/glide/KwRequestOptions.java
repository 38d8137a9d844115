package cn.zenrevik.base.imageloader.glide;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide request options (placeholder, error, override, crop, transform) under the app's own type.
 */
public class KwRequestOptions extends BaseRequestOptions<KwRequestOptions> {
}
