package com.belvifen.kqjr.bean.valueobject;

import com.belvifen.kqjr.bean.base.BaseResultBody;

/**
 * Result of the requests that return only the envelope, read again as the typed result.
 */
public class NewBaseResultBody extends BaseResultBody {
}
