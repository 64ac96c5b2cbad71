/*
 * When executed, the dispatcher sends a Success's value or a Failure's error to the sink. The
 * nested Factory builds one dispatcher for each sink and action pair.
 */
package app.core

internal class ResultDispatcher(
  private val sink: Sink,
  private val action: Action
) : Dispatcher {
  override fun execute() {
    when (action) {
      is Success -> sink.deliverSuccess(action.value())
      is Failure -> sink.deliverFailure(action.error())
    }
  }

  internal class Factory : Dispatcher.Factory {
    override fun create(
      sink: Sink,
      action: Action
    ): Dispatcher = ResultDispatcher(sink, action)
  }
}
