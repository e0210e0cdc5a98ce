/*
 * Converts enum values from the generated agent-config and agent message classes into the SDK's
 * own enums. Each function is a `when` that matches constants by name and sends any value it does
 * not list to one fallback constant. The extension functions at the end call the same converters
 * so callers can use receiver syntax.
 */
package com.peldenix.oa.core.data

import agentConfig.AgentConfigOuterClass
import aiAgent.AiAgent

/**
 * Converts an AgentConfig MessageType to an InputType
 */
fun convertFromAgentConfigMessageTypeToInputType(messageType: AgentConfigOuterClass.MessageType) =
    when(messageType) {
        AgentConfigOuterClass.MessageType.AUDIO_FILE_BYTES -> InputType.AUDIO_FILE_BYTES
        AgentConfigOuterClass.MessageType.AUDIO_FILE_URL -> InputType.AUDIO_FILE_URL
        AgentConfigOuterClass.MessageType.IMG_FILE_URL -> InputType.IMG_FILE_URL
        else -> InputType.TEXT_BLOCK_BYTES
    }

/**
 * Converts an AgentConfig AgentType to an internal AgentType
 */
fun convertFromAgentConfigType(agentType: AgentConfigOuterClass.AgentType): AgentType =
    when(agentType) {
        // CHAT has no case of its own and is reached through else, so a newly added schema agent
        // type also becomes CHAT until a case is added here.
        AgentConfigOuterClass.AgentType.DRAW -> AgentType.DRAW
        AgentConfigOuterClass.AgentType.IMG_RECOGNITION -> AgentType.IMG_RECOGNITION
        AgentConfigOuterClass.AgentType.STT -> AgentType.STT
        AgentConfigOuterClass.AgentType.STT_STREAM -> AgentType.STT_STREAM
        AgentConfigOuterClass.AgentType.TTS -> AgentType.TTS
        AgentConfigOuterClass.AgentType.TRANSLATE -> AgentType.TRANSLATE
        AgentConfigOuterClass.AgentType.MEETING -> AgentType.MEETING
        AgentConfigOuterClass.AgentType.HEALTH -> AgentType.HEALTH
        AgentConfigOuterClass.AgentType.SETTING -> AgentType.SETTING
        else -> AgentType.CHAT
    }

/**
 * Converts a protobuf MessageFormat to an internal OutputFormat
 */
fun convertFromProtoFormat(messageFormat: AiAgent.MessageFormat) =
    when(messageFormat) {
        // Constants are matched by name only, so PCM becomes OutputFormat.PCM with the value 10
        // defined in OutputFormat, not the number used in the schema.
        AiAgent.MessageFormat.OPUS -> OutputFormat.OPUS
        AiAgent.MessageFormat.PCM -> OutputFormat.PCM
        AiAgent.MessageFormat.OGG -> OutputFormat.OGG
        AiAgent.MessageFormat.PNG -> OutputFormat.PNG
        AiAgent.MessageFormat.JPEG -> OutputFormat.JPEG
        else -> OutputFormat.TEXT
    }

/**
 * Converts a protobuf MessageType to an internal OutputType
 */
fun convertFromProtoType(messageType: AiAgent.MessageType) =
    when(messageType) {
        // Any unlisted type, including TEXT_STREAM_BYTES itself, becomes the streamed-text output
        // type through else.
        AiAgent.MessageType.TEXT_STATIC_STREAM_BYTES -> OutputType.TEXT_STATIC_STREAM_BYTES
        AiAgent.MessageType.TEXT_LID -> OutputType.TEXT_LID
        AiAgent.MessageType.AUDIO_STREAM_BYTES -> OutputType.AUDIO_STREAM_BYTES
        AiAgent.MessageType.AUDIO_FILE_BYTES -> OutputType.AUDIO_FILE_BYTES
        AiAgent.MessageType.IMG_FILE_BYTES -> OutputType.IMG_FILE_BYTES
        else -> OutputType.TEXT_STREAM_BYTES
    }

/**
 * Converts a protobuf SourceType to an internal SourceType
 */
fun convertFromSourceType(sourceType: AiAgent.SourceType) =
    when(sourceType) {
        // AGENT has no case of its own, so it and any unknown source end up as SourceType.AGENT
        // through else.
        AiAgent.SourceType.STT -> SourceType.STT
        AiAgent.SourceType.TTS -> SourceType.TTS
        AiAgent.SourceType.IMAGE_RECOGNITION -> SourceType.IMAGE_RECOGNITION
        AiAgent.SourceType.FILE_RECOGNITION -> SourceType.FILE_RECOGNITION
        AiAgent.SourceType.AGENT_REASONING -> SourceType.AGENT_REASONING
        else -> SourceType.AGENT
    }

/**
 * An extension compiles to a static method with the same JVM signature as the top-level function
 * that takes the same parameter, so without a distinct JvmName the two would clash.
 */
@JvmName("protoFormatToOutputFormat")
fun AiAgent.MessageFormat.convertFromProtoFormat() = convertFromProtoFormat(this)

@JvmName("protoTypeToOutputType")
fun AiAgent.MessageType.convertFromProtoType() = convertFromProtoType(this)

@JvmName("protoSourceToSourceType")
fun AiAgent.SourceType.convertFromSourceType() = convertFromSourceType(this)
