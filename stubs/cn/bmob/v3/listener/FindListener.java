/*
 * Stand-in for the Bmob SDK's query callback (cn.bmob.v3.listener); T, its type argument, is the
 * class of the rows it asks for.
 */
package cn.bmob.v3.listener;

import java.util.List;

public abstract class FindListener<T> {
    public abstract void onSuccess(List<T> list);

    public abstract void onError(int code, String msg);
}
