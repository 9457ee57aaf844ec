package ad.workflow;

import java.util.List;

import app.actions.ActionLambda;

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

    public WorkFlow(b7.b nodes, ActionLambda onFinish) {
        com.bumptech.glide.c.l(nodes, "nodes");
        this.nodes = nodes;
        this.onFinish = onFinish;
    }
}
