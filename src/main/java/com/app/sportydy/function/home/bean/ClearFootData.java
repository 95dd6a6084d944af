package com.app.sportydy.function.home.bean;

import com.app.sportydy.function.ticket.bean.ReturnData;

/**
 * Answer to clearing the footprints: errno and errmsg only, as in ReturnData.
 */
public class ClearFootData extends ReturnData {
}
