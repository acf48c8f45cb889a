// Stand-in for Zendesk's chat screen: a plain page, as the chat service can't be reached here.
package zendesk.chat

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class ChatActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "在线客服" })
    }
}
