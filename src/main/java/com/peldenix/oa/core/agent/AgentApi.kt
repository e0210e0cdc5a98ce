/*
 * Combines the controller contract, typed for AgentRequest and AgentCallback, with recognition.
 */
package com.peldenix.oa.core.agent

import com.peldenix.oa.core.IController
import com.peldenix.oa.core.IRecognition
import com.peldenix.oa.core.agent.data.AgentRequest

interface AgentApi:
    IController<AgentRequest, AgentCallback>,
    IRecognition
