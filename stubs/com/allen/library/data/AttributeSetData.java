// Stand-in for SuperTextView's com.allen.library.data.AttributeSetData (the library is not served on
// Maven Central): the shape values a Shape* view is drawn with.
package com.allen.library.data;

public class AttributeSetData {
    public int solidColor = 0;
    public int strokeColor = 0;
    public int strokeWidth = 0;
    public float cornersRadius = 0f;
}
