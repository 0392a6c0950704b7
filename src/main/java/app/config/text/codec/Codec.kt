package app.config.text.codec

import app.config.BytesHelper

/** Thin alias of the hidden-string helper. */
infix fun ByteArray.bindto(other: ByteArray): String = BytesHelper.concat(this, other)
