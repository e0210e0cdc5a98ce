package com.pelrorel.watch_app.ai;

import com.peldenix.oa.core.agent.data.AgentError;

/**
 * Callbacks come from SDK callback threads or from DownImage, and none is made after a cancel,
 * except the errors from aiDialFromTxt.
 */
public interface AiResultListener {
    /**
     * 对话结果
     * @param txt
     */
    void askResult(String txt);

    /**
     * 语音转文字结果
     * @param txt
     */
    void voice2Txt(String txt);

    /**
     * ai表盘结果
     * @param aiDialNet
     */
    void aiDial(AiDialNet aiDialNet);

    /**
     * 错误回调
     * @param error
     */
    void error(AgentError error);
}
