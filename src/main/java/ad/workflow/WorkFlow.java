package ad.workflow;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * 工作流：持有节点列表与结束回调
 */
public final class WorkFlow {
    public final List nodes;
    public final Function0 onFinish;
    /**
     * Null until a node is entered.
     */
    public Node currentNode;

    public WorkFlow(List nodes, Function0 onFinish) {
        com.bumptech.glide.c.l(nodes, "nodes");
        this.nodes = nodes;
        this.onFinish = onFinish;
    }

    /**
     * Enters the next node after the current one that can be entered; with none left the flow
     * ends with onFinish.
     */
    public void next() {
        for (int i = nodes.indexOf(currentNode) + 1; i < nodes.size(); i++) {
            Node node = (Node) nodes.get(i);
            if (node.canEnter()) {
                currentNode = node;
                node.enter(this);
                return;
            }
        }
        currentNode = null;
        onFinish.invoke();
    }
}
