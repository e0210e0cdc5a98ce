package com.peldenix.oa

import com.peldenix.oa.core.sf.OssType
import talneVia.TalneViaOuterClass

/**
 * Maps the storage type of an OSS config entry to the SDK type; an unknown type gives null.
 */
internal object OssTypeMapper {
    fun toOssType(type: TalneViaOuterClass.OssType): OssType? = when (type) {
        TalneViaOuterClass.OssType.ALI -> OssType.ALI
        TalneViaOuterClass.OssType.AWS -> OssType.AWS
        else -> null
    }
}
