package lib.module.core.component;

// Stand-in for the maker's SDK (not public): rounded corners, handed on to Glide's RoundedCorners.

import common.core.app.image.ImageTransformation;

public class RoundCornerTransform extends ImageTransformation {

    public RoundCornerTransform(int radius) {
        super(radius);
    }
}
