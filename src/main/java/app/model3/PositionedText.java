/*
 * Holds a piece of source text together with its start and end positions.
 */
package app.model3;

public final class PositionedText {
    /**
     * 原始文本
     */
    public String text;
    /**
     * 原始文本开始位置
     */
    public int start;
    /**
     * 原始文本截止位置
     */
    public int end;
}
